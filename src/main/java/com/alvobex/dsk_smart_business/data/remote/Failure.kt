package com.alvobex.dsk_smart_business.data.remote

/**
 * A refused request; errorMsgFinal is the server's message, ready to show.
 */
class Failure(val errorMsgFinal: String) : Exception(errorMsgFinal)

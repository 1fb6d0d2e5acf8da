package com.alvobex.dsk_smart_business.utils

object Redirect {
    const val NO_CARDS_URL = "https://bank-portal.example/page/default.aspx?xml_id=/bg-BG/.corporate&returnToUrl=/bg-BG/02Corporate/09Requests/CardRequest/"
    /**
     * Kept as a string so the leading zero stays.
     */
    const val PHONE_BECOME_A_CLIENT = "070000000"
    const val URL_BECOME_A_CLIENT = "https://onboarding.example/business-onboarding/Request"
}

package com.alvobex.dsk_smart_business.screen

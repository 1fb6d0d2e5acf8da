/*
 * Masks password input as asterisks by wrapping the source text in a sequence whose length is read
 * live from the source, while every indexed character read returns '*'.
 */
package com.alvobex.dsk_smart_business.utils

import android.text.method.PasswordTransformationMethod
import android.view.View

class AsteriskPasswordTransformationMethod : PasswordTransformationMethod() {
    override fun getTransformation(source: CharSequence, view: View): CharSequence {
        return PasswordCharSequence(source)
    }

    inner class PasswordCharSequence(private val source: CharSequence) : CharSequence {

        override val length: Int
            get() = source.length

        override fun get(index: Int) = '*'

        override fun subSequence(startIndex: Int, endIndex: Int) =
            source.subSequence(startIndex, endIndex)
    }
}

/*
 * Masks password text by wrapping the source in a sequence of the same length whose characters all
 * read as bullets, so the shown text has as many characters as the typed text.
 */
package com.ralralio.qingpu.smarttools.v2.view

import android.text.method.PasswordTransformationMethod
import android.view.View

class AsteriskPasswordTransformationMethod : PasswordTransformationMethod() {

    override fun getTransformation(source: CharSequence, view: View): CharSequence {
        return PasswordCharSequence(source)
    }

    class PasswordCharSequence(private val mSource: CharSequence) : CharSequence {

        override val length: Int
            get() = mSource.length

        // Every character is shown as a bullet
        override fun get(index: Int): Char {
            return '•';
        }

        override fun subSequence(startIndex: Int, endIndex: Int): CharSequence {
            return mSource.subSequence(startIndex, endIndex)
        }
    }
}

package com.selviza.appbackup.v2.utils

import android.net.Uri
import androidx.core.net.toFile
import java.io.File

class FileUtilsKotlin {

    companion object{
        /**
         * toFile accepts only file-scheme URIs and throws IllegalArgumentException for others.
         */
        fun getFile(uri: Uri): File {
            return uri.toFile()
        }
    }
}

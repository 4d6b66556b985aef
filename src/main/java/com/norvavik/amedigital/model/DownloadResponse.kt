package com.norvavik.amedigital.model

import java.io.File

/**
 * Model class to handle the response of a file download.
 *
 * @property status [Boolean] With the status of the download
 * @property file [File] With the downloaded file
 */
data class DownloadResponse(
    val status: Boolean,
    val file: File
)

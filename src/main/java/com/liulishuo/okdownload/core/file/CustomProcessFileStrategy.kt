package com.liulishuo.okdownload.core.file

/**
 * Process file strategy handed to the OkDownload singleton; it keeps the default behaviour.
 */
class CustomProcessFileStrategy : ProcessFileStrategy()

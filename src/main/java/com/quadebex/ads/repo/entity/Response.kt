package com.quadebex.ads.repo.entity

/** The backend's wrapper: code 200 is success. */
data class Response<T>(val code: Int, val message: String?, val data: T)

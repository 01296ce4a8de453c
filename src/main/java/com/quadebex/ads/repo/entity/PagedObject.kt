package com.quadebex.ads.repo.entity

/** One page of a list and where it stands. */
data class PagedObject<T>(val data: List<T>?, val pager: Pager) {
    data class Pager(val pageCount: Int, val itemCount: Int)
}

package app.ads.attributed

/** A report page that its host reloads, e.g. after a search. */
interface OnReloadListener {
    fun onRefresh()
}

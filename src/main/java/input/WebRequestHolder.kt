package input

/** A web request's index and URL spec. */
class WebRequestHolder(val index: Int, val spec: UrlSpec?)

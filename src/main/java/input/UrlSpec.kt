package input

/** A URL item of a request queue. */
class UrlSpec

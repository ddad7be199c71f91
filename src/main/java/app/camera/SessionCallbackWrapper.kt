package app.camera

/** Holds the capture callback that session events are forwarded to. */
class SessionCallbackWrapper(val callback: Any?)

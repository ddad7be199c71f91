package app.camera

/** A request listener whose completion a RequestMonitor logs. */
class RequestListenerTask

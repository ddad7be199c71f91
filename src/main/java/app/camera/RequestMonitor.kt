package app.camera

import java.util.concurrent.CopyOnWriteArrayList

/** Keeps the registrations of the request listeners it watches. */
class RequestMonitor {
    val listeners: MutableList<Any?> = CopyOnWriteArrayList()
}

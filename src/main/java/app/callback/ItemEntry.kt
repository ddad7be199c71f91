package app.callback

/** An item handed to an entry consumer with its map entry. */
class ItemEntry

package app.camera

import android.widget.EditText

// Holds the edit text a MultiTypeWrapper of kind 12 serves.
class EditTextHelper(val editText: EditText)

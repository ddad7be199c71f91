/*
 * A plain View that adds no drawing or behaviour beyond View's own.
 */
package ui.placeholder

import android.content.Context
import android.view.View

class PlaceholderView(
  context: Context,
) : View(context)

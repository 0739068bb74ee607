// Stand-in for Compose Material's Text (androidx.compose.material is not served here): the members the app
// calls, drawn with Compose Foundation's BasicText.
package androidx.compose.material

import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

@Composable
fun Text(text: String, modifier: Modifier = Modifier, color: Color = Color.Black) {
    BasicText(text = text, modifier = modifier, style = TextStyle(color = color))
}

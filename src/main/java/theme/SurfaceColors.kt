package theme

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.fenlavel.ui.compose.theme.AppColors

/** The background of the SMS bridge screen and its bars: the theme's surface. */
@Composable
fun primaryDarkSurface(): Color = MaterialTheme.colors.surface

/** Icons that mark a working state: the app's accent. */
@Composable
fun accentColor(): Color = AppColors.accent()

package im.vector.app.features.home

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.fenlavel.chat.R

/** The icon of home's new-chat button. */
@Composable
fun NewChatIcon() = Icon(Icons.Filled.Add, contentDescription = stringResource(R.string.home_new_chat))

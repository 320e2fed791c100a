/*
 * Renders a list of favorites as a wrapping row of 54dp circular images, each of which reports its
 * id on tap or long press. For each favorite, the current context builds a memory-cached Coil
 * request for its image URL. Items whose image has not loaded successfully show a grey gradient
 * circle with the title on it. An empty list draws nothing at all.
 */
package com.fenlavel.ui.compose.components

import androidx.compose.ui.text.font.FontFamily
import android.content.Context
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImagePainter
import coil.compose.SubcomposeAsyncImage
import coil.compose.SubcomposeAsyncImageContent
import coil.request.CachePolicy
import coil.request.ImageRequest
import com.google.accompanist.flowlayout.FlowRow
import com.google.accompanist.flowlayout.MainAxisAlignment
import model.RealmReference

/**
 * The opt-in is needed because combinedClickable is an experimental foundation API.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun FavoritesSectionNew(favorites: List<RealmReference>, onClick: (String) -> Unit, onLongClick: (String) -> Unit){
    // Returning early means no FlowRow and no padding are laid out, so an empty section takes no
    // space.
    if(favorites.isEmpty()){
       return
    }

   // Items flow left to right and wrap to a new line when the width runs out, with 8dp between
   // items and 4dp between lines.
   FlowRow(modifier = Modifier.fillMaxWidth().padding(start = 20.dp, end = 12.dp),
           mainAxisAlignment = MainAxisAlignment.Start,
            mainAxisSpacing = 8.dp,
            crossAxisSpacing = 4.dp) {
            for(fav in favorites) {
               
                // Keying by id keeps each item's composition, including its image loading state,
                // tied to that favorite when the list is reordered or grows.
                androidx.compose.runtime.key(fav.id) {
                val  imageLoader = LocalContext.current as Context
                // With the memory cache enabled, recomposing an item can reuse the already decoded
                // image instead of fetching it again.
                val imageRequest = ImageRequest.Builder(imageLoader).memoryCachePolicy(CachePolicy.ENABLED)
                    .data(fav.imageUrl).build()
                   // Both callbacks receive only the favorite's id, so callers look up anything
                   // else they need by that id.
                   var imageModifier =  Modifier.size(54.dp).clip(CircleShape).combinedClickable(onLongClick = {onLongClick(fav.id)}, onClick = {onClick(fav.id)})
                SubcomposeAsyncImage(model = imageRequest, modifier = imageModifier,                 contentDescription = null,
                    contentScale = ContentScale.Crop) {
                    // Loaded image, otherwise a gradient placeholder with the title
                    if(painter.state is AsyncImagePainter.State.Success ){
                        // Only the Success state shows the image; loading, error and empty states
                        // all fall through to the placeholder.
                        SubcomposeAsyncImageContent()
                                 } else {
                            // The placeholder keeps the same 54dp circle, so the layout does not
                            // shift when the image arrives.
                            Box(
                                modifier = Modifier.clip(CircleShape).size(54.dp).background(Brush.linearGradient(
                                listOf(
                                    Color(0xFF949598),
                                    Color(0xFF68686D),

                                ))).align(Alignment.Center),
                            ) {
                            
                                Text(
                                    fav.title,
                                    modifier = Modifier.align(Alignment.Center),
                                    color = Color.White,
                                    style = TextStyle(fontSize = 30.sp, fontWeight = FontWeight.Medium, fontFamily = FontFamily.SansSerif)
                                )
                            }
                        }
                }
                    }
            }
         
        }


}

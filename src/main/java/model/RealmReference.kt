package model

/**
 * A favourite as home's favourites section (`FavoritesSectionNew`) draws it: its room's id, the title drawn when its
 * image does not load, and the image. `favorites.FavoriteItem`, home's favourite, is one.
 */
interface RealmReference {
    val id: String
    val title: String
    val imageUrl: String?
}

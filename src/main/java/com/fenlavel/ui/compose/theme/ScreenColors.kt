package com.fenlavel.ui.compose.theme

import androidx.compose.material.ContentAlpha
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

// The theme-dependent colours of the Compose screens' bars, texts and avatars.

/** The status bar: the theme's surface, as the app bars below it. */
@Composable
fun statusBarBackgroundColor(): Color = MaterialTheme.colors.surface

@Composable
fun appBarBackgroundColor(): Color = MaterialTheme.colors.surface

@Composable
fun appBarContentColor(): Color = MaterialTheme.colors.onSurface

@Composable
fun titleColor(): Color = MaterialTheme.colors.onSurface

@Composable
fun primaryTextColor(): Color = MaterialTheme.colors.onSurface

/** Secondary lines (numbers, labels): the text colour at Material's medium emphasis. */
@Composable
fun secondaryTextColor(): Color = MaterialTheme.colors.onSurface.copy(alpha = ContentAlpha.medium)

/** Behind an avatar without a picture. */
@Composable
fun avatarBackgroundColor(): Color = MaterialTheme.colors.onSurface.copy(alpha = 0.12f)

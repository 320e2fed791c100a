// Part of the stand-in for the me.dm7 barcode scanner (not served; see zxing/ZXingScannerView.kt): the frame drawn over
// the camera's picture.
package me.dm7.barcodescanner.core

interface IViewFinder

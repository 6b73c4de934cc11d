package com.talronor.clm.mobileapp.core.util.view

import android.graphics.Bitmap
import android.graphics.Color
import android.widget.ImageView

/**
 * Code 128 (code set B: printable ASCII) written here, as no barcode library is in the build.
 * Each symbol is three bars and three spaces; the digits are their widths in modules.
 */
private val CODE_128_PATTERNS = arrayOf(
    "212222", "222122", "222221", "121223", "121322", "131222", "122213", "122312", "132212", "221213",
    "221312", "231212", "112232", "122132", "122231", "113222", "123122", "123221", "223211", "221132",
    "221231", "213212", "223112", "312131", "311222", "321122", "321221", "312212", "322112", "322211",
    "212123", "212321", "232121", "111323", "131123", "131321", "112313", "132113", "132311", "211313",
    "231113", "231311", "112133", "112331", "132131", "113123", "113321", "133121", "313121", "211331",
    "231131", "213113", "213311", "213131", "311123", "311321", "331121", "312113", "312311", "332111",
    "314111", "221411", "431111", "111224", "111422", "121124", "121421", "141122", "141221", "112214",
    "112412", "122114", "122411", "142112", "142211", "241211", "221114", "413111", "241112", "134111",
    "111242", "121142", "121241", "114212", "124112", "124211", "411212", "421112", "421211", "212141",
    "214121", "412121", "111143", "111341", "131141", "114113", "114311", "411113", "411311", "113141",
    "114131", "311141", "411131", "211412", "211214", "211232", "2331112"
)
private const val START_B = 104
private const val STOP = 106
private const val QUIET_ZONE_MODULES = 10

/**
 * The modules of [content] as Code 128 B, true for a bar, including start, check symbol, stop
 * and a quiet zone of [QUIET_ZONE_MODULES] on each side. Characters outside ASCII 32–126 are
 * not in code set B and throw IllegalArgumentException.
 */
internal fun encodeCode128(content: String): BooleanArray {
    val values = content.map { char ->
        require(char in ' '..'~') { "Code 128 B cannot encode '$char'" }
        char.code - 32
    }
    val checksum = values.foldIndexed(START_B) { index, sum, value -> sum + (index + 1) * value } % 103
    val symbols = listOf(START_B) + values + checksum + STOP
    val modules = ArrayList<Boolean>()
    repeat(QUIET_ZONE_MODULES) { modules.add(false) }
    symbols.forEach { symbol ->
        CODE_128_PATTERNS[symbol].forEachIndexed { index, width ->
            repeat(width.digitToInt()) { modules.add(index % 2 == 0) }
        }
    }
    repeat(QUIET_ZONE_MODULES) { modules.add(false) }
    return modules.toBooleanArray()
}

/**
 * Shows [content] as a Code 128 barcode: black bars on white, one pixel column per module
 * scaled to the view without smoothing, so the bars stay sharp.
 */
fun ImageView.generateBarCode128(content: String) {
    val modules = encodeCode128(content)
    val height = modules.size / 4
    val pixels = IntArray(modules.size * height)
    for (y in 0 until height) {
        modules.forEachIndexed { x, bar -> pixels[y * modules.size + x] = if (bar) Color.BLACK else Color.WHITE }
    }
    val bitmap = Bitmap.createBitmap(pixels, modules.size, height, Bitmap.Config.ARGB_8888)
    setImageDrawable(android.graphics.drawable.BitmapDrawable(resources, bitmap).apply { paint.isFilterBitmap = false })
}

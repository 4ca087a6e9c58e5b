package ai.meldevio.extensions

/**
 * Formats milliseconds as zero-padded minutes:seconds, dropping leftover milliseconds. For
 * example, 125500 gives "02:05".
 */
fun formatTime(milliseconds: Int): String {
    val totalSeconds: Int = milliseconds / 1000
    val minutes = totalSeconds / 60
    val seconds = totalSeconds % 60
    return String.format("%02d:%02d", minutes, seconds)
}

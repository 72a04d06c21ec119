/*
 * Static helpers that each return a new Android platform builder: text-layout parameters from a
 * paint, content descriptions from clip data or an existing content object, and empty window
 * insets.
 */
package androidx.core.util

import android.content.ClipData
import android.text.PrecomputedText
import android.text.TextPaint
import android.view.ContentInfo
import android.view.WindowInsets

object HalfKtExternalSyntheticApiModelOutline0 {
    @JvmStatic
    public fun noOp() {
    }

    @JvmStatic
    public fun m(paint: TextPaint): PrecomputedText.Params.Builder {
        return PrecomputedText.Params.Builder(paint)
    }

    @JvmStatic
    public fun m(data: ClipData, source: Int): ContentInfo.Builder {
        return ContentInfo.Builder(data, source)
    }

    @JvmStatic
    public fun m(info: ContentInfo): ContentInfo.Builder {
        return ContentInfo.Builder(info)
    }

    @JvmStatic
    public fun m(): WindowInsets.Builder {
        return WindowInsets.Builder()
    }
}

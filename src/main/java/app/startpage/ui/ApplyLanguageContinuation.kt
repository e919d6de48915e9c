package app.startpage.ui

import com.allelin.startpage.language.ApplyLanguageActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import pending.PendingLanguage
import viewbinding.ToolbarBinding
import kotlin.coroutines.Continuation

/**
 * The apply-language screen's work: shows the "applying language" text for a moment in the new
 * language, then opens the language config's next screen (the start pages) and finishes.
 */
class ApplyLanguageContinuation(
    val activity: ApplyLanguageActivity,
    val binding: ToolbarBinding,
    val replaceBySecondLanguage: Boolean,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        PendingLanguage.config?.applyLanguageTextConfig?.let { textColor ->
            binding.root.findViewById<android.widget.TextView>(2131362232)?.let { com.bumptech.glide.d_2.b(it, textColor) }
        }
        delay(APPLY_DELAY_MS)
        if (activity.isFinishing || activity.isDestroyed) return
        PendingLanguage.config?.nextIntent?.let { activity.startActivity(it) }
        activity.finish()
    }

    companion object {
        const val APPLY_DELAY_MS = 1500L
    }
}

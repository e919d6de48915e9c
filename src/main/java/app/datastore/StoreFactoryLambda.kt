/*
 * One zero-argument function object whose invoke picks a body by index and casts the captured
 * receiver to the type that body needs. Index 0 resolves a store's file and registers its path,
 * and index 3 builds a SQLite open helper. Most other indices call, wrap or return a member of the
 * receiver. Index 12 and every unlisted index, including 8, go to resolveList, which either
 * returns the receiver as a list or maps a session's certificates. A receiver of the wrong type
 * for its index fails with ClassCastException.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER") // kind 1 reads lifecycle's internal savedStateHandlesVM, as the library's own lambda does

package app.datastore

import android.content.Context
import android.database.sqlite.SQLiteOpenHelper
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.savedStateHandlesVM
import app.nativeads.NativeBannerData
import com.calrinia.ioslauncher.screen.activity.SettingActivity
import com.calrinia.ioslauncher.screen.activity.StartWallpaperFragment
import com.google.firebase.sessions.settings.SettingsCache
import com.allelin.provider.splash.BaseSplashActivity
import com.allelin.startpage.actionpage.BaseActionPageActivity
import com.allelin.startpage.language.BaseLanguageActivity
import database.DatabaseOpenHelper
import database.OpenHelperConfig
import factory.ValueSource
import holder.ReferenceHolder
import images.ImageAdapter
import adconfig.RemoteConfig as ConfigValues
import tls.PeerSession
import java.io.File
import java.security.cert.X509Certificate
import kotlin.jvm.internal.Lambda

class StoreFactoryLambda(
    val receiver: Any?,
    val index: Int
) : Lambda<Any?>(0), () -> Any? {
    override fun invoke(): Any? {
        when (index) {
            0 -> {
                val dataStore = receiver as FileDataStore
                val fileNameProvider = dataStore.fileNameProvider
                val file: File? = fileNameProvider.invoke() as File
                val standardizedFile: File = file!!

                // The absolute path is the registry key, so a relative File and an absolute File
                // naming the same location count as one file.
                val absolutePath = standardizedFile.absolutePath
                // Only one store may be active per file at a time.
                synchronized(FileDataStore.activeFilesLock) {
                    val activeFiles = FileDataStore.activeFiles
                    // The check and the add happen under one lock, so two threads resolving the
                    // same path cannot both pass; a path already in activeFiles throws instead of
                    // returning.
                    if (activeFiles.contains(absolutePath)) {
                        throw java.lang.IllegalStateException(
                            "There are multiple DataStores active for the same file: $standardizedFile. You should either maintain " +
                                    "your DataStore as a singleton or confirm that there is no two DataStore's active on the " +
                                    "same file (by confirming that the scope is cancelled)."
                        )
                    }
                    activeFiles.add(absolutePath)
                }

                return standardizedFile
            }

            1 -> {
                return (
                    receiver as ViewModelStoreOwner
                ).savedStateHandlesVM
            }

            2 -> {
                return (receiver as ValueSource).produce()
            }

            3 -> {
                val helperConfig = receiver as OpenHelperConfig
                val noBackupArch: Context = helperConfig.context
                val str: String? = helperConfig.name
                val helper: SQLiteOpenHelper
                // The no-backup directory is used only when a name exists and useNoBackupDirectory
                // is set; for example the name app.db becomes noBackupFilesDir/app.db as an
                // absolute path, while a null name is passed through unchanged.
                if (str != null && helperConfig.useNoBackupDirectory) {
                    val noBackupFilesDir = noBackupArch.noBackupFilesDir
                    val path = File(noBackupFilesDir, str).absolutePath

                    helper = DatabaseOpenHelper(
                        noBackupArch,
                        path,
                        ReferenceHolder(null, 24),
                        helperConfig.callback,
                        helperConfig.openHelperFlag
                    )
                } else {
                    helper = DatabaseOpenHelper(
                        noBackupArch,
                        str,
                        ReferenceHolder(null, 24),
                        helperConfig.callback,
                        helperConfig.openHelperFlag
                    )
                }
                // Write-ahead logging is applied to whichever helper was built, before it is
                // handed out.
                helper.setWriteAheadLoggingEnabled(helperConfig.writeAheadLoggingEnabled)
                return helper
            }

            4 -> {
                when (index) {
                    4 -> {
                        val activity = receiver as SettingActivity
                        activity.isDialogNotificationPosted = true
                        activity.initAds()
                        return Unit
                    }

                    else -> {
                        throw NullPointerException()
                    }
                }
            }

            5 -> {
                val mo: List<*> = (receiver as StartWallpaperFragment).wallpaperIds

                val imageAdapter = ImageAdapter(
                    mo
                )

                return imageAdapter
            }

            6 -> {
                return SettingsCache((receiver as ProductSettings))
            }

            7 -> {
                // Returns the receiver itself; the cast only fails fast when it is not a
                // NativeBannerData.
                return receiver as NativeBannerData
            }

            9 -> {
                // The Long from getLong is narrowed with toInt, so a value outside Int range wraps
                // rather than failing.
                return ConfigValues.getInstance().getLong(
                    (receiver as BaseSplashActivity).getMaxPageCount().toLong(),
                    "splash_ads_type"
                ).toInt()
            }

            10 -> {
                return (receiver as BaseActionPageActivity).getActionData()
            }

            11 -> {
                return (receiver as BaseLanguageActivity).createConfig()
            }

            12 -> {
                return resolveList()
            }

            else -> {
                return resolveList()
            }
        }
    }

    /**
     * Only index 12 returns the receiver as a list; every other index that reaches here, including
     * those routed from invoke's else branch, reads certificates from a PeerSession and throws if
     * that property is null.
     */
    fun resolveList(): List<*> {
        when (index) {
            12 -> {
                return receiver as List<*>
            }

            // Peer certificates of the session, each cast to X509Certificate.
            else -> {
                val collectionProvider = (receiver as PeerSession)
                    .certificates!!.get() as Iterable<*>

                // map builds a new list in iteration order; an element that is not an
                // X509Certificate throws ClassCastException, and an empty iterable yields an empty
                // list.
                return collectionProvider.map { t ->
                    val t2: X509Certificate = t as X509Certificate
                    t2
                }
            }
        }
    }
}

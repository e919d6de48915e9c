/*
 * Finds the launcher activity whose package and class name match the given pair and returns its
 * label and icon as an ItemIcon, or null when none matches. The lookup is the body of a Kotlin
 * suspend lambda: invoke builds a fresh copy bound to the caller's continuation through create,
 * then runs invokeSuspend. invokeSuspend never suspends, so it finishes in one call. On API 26 and
 * later it walks every user profile through LauncherApps; on older releases it asks PackageManager
 * for MAIN/LAUNCHER activities.
 */
package com.calrinia.ioslauncher.util;

import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;

import android.content.Context;
import android.content.Intent;
import android.content.pm.LauncherActivityInfo;
import android.content.pm.LauncherApps;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Build;
import android.os.UserHandle;

import kotlin.coroutines.Continuation;
import com.calrinia.ioslauncher.model.ItemIcon;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import java.util.List;

public final class AppIconResolver extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context context;
    public final String packageName;
    public final String activityName;

    public AppIconResolver(Context context, String packageName, String activityName, Continuation continuation) {
        super(2, continuation);
        this.context = context;
        this.packageName = packageName;
        this.activityName = activityName;
    }

    /**
     * Copies the three lookup fields into a new instance tied to the given continuation; the value
     * argument is not used.
     */
    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new AppIconResolver(this.context, this.packageName, this.activityName, continuation);
    }

    /**
     * Throws ClassCastException if scope is not a CoroutineScope or completion is not a
     * Continuation; the result is the ItemIcon or null from invokeSuspend.
     */
    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((AppIconResolver) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the resumed value carries a failure; invoke and loadIcon both pass Unit,
        // which goes straight through.
        ResultKt.throwOnFailure(result);
        if (Build.VERSION.SDK_INT >= 26) {
            Object systemService = this.context.getSystemService("launcherapps");
            // A missing or differently typed service gives null here, and the method then returns
            // null without trying the PackageManager path.
            LauncherApps launcherApps = systemService instanceof LauncherApps ? (LauncherApps) systemService : null;
            if (launcherApps != null) {
                List<UserHandle> profiles = launcherApps.getProfiles();
                if (profiles != null) {
                    for (UserHandle userHandle : profiles) {
                        // A null package asks for the launcher activities of every package in this
                        // profile, so the match is checked by hand below.
                        List<LauncherActivityInfo> activityList = launcherApps.getActivityList(null, userHandle);
                        Intrinsics.checkNotNull(activityList);
                        for (LauncherActivityInfo launcherActivityInfo : activityList) {
                            // The first match wins, so when the same component exists in several
                            // profiles, the profile listed first by getProfiles supplies the icon.
                            if (Intrinsics.areEqual(launcherActivityInfo.getComponentName().getPackageName(), this.packageName) && Intrinsics.areEqual(launcherActivityInfo.getName(), this.activityName)) {
                                String pkg = this.packageName;
                                String activity = this.activityName;
                                String label = launcherActivityInfo.getLabel().toString();
                                // Density 0 asks for the icon at the device's default density.
                                return new ItemIcon(pkg, activity, label, launcherActivityInfo.getIcon(0));
                            }
                        }
                    }
                }
            }
        } else {
            Intent intent = new Intent("android.intent.action.MAIN");
            intent.addCategory("android.intent.category.LAUNCHER");
            PackageManager packageManager = this.context.getPackageManager();
            // Flags 0 asks for no extra match flags.
            List<ResolveInfo> resolveInfos = packageManager.queryIntentActivities(intent, 0);
            Intrinsics.checkNotNullExpressionValue(resolveInfos, "queryIntentActivities(...)");
            for (ResolveInfo resolveInfo : resolveInfos) {
                if (Intrinsics.areEqual(resolveInfo.activityInfo.packageName, this.packageName) && Intrinsics.areEqual(resolveInfo.activityInfo.name, this.activityName)) {
                    String pkg = this.packageName;
                    String activity = this.activityName;
                    String label = resolveInfo.loadLabel(packageManager).toString();
                    return new ItemIcon(pkg, activity, label, resolveInfo.loadIcon(packageManager));
                }
            }
        }
        // Reached when nothing matched, when getProfiles returned null, or when the launcher
        // service was unavailable.
        return null;
    }

    /**
     * The launcher icon of package + activity, or null; runs the lookup above at once (callers
     * are already off the main thread).
     */
    public static android.graphics.drawable.Drawable loadIcon(Context context, String packageName, String activityName) {
        // With a null continuation and Unit as input, invokeSuspend runs synchronously on the
        // calling thread; no match gives a null icon rather than an exception.
        ItemIcon itemIcon = (ItemIcon) new AppIconResolver(context, packageName, activityName, null).invokeSuspend(Unit.INSTANCE);
        return itemIcon != null ? itemIcon.icon : null;
    }
}

package com.calrinia.ioslauncher.screen.activity;

import kotlin.ResultKt;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.calrinia.ioslauncher.util.SettingsHelper;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import analytics.Analytics;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

/**
 * Copies the image at activity.imageUri into app storage as fileName + ".jpg", stores its path
 * under "wallpaper_gallery" and passes that path to PreviewActionHandler.
 */
public final class SaveWallpaperCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final PreviewActivity activity;

public final String fileName;

 public SaveWallpaperCoroutine(PreviewActivity activity, String fileName, Continuation continuation) {
    super(2, continuation);
    this.activity = activity;
    this.fileName = fileName;
}

@Override
public final Continuation create(Object value, Continuation continuation) {
    return new SaveWallpaperCoroutine(activity, fileName, continuation);
}

@Override
public final Object invoke(Object obj, Object obj2) {
    return ((SaveWallpaperCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
}

@Override
public final Object invokeSuspend(Object obj) {
    ResultKt.throwOnFailure(obj);

    // 1. Lấy binding một lần
    PreviewBinding binding = activity.binding;
    // Without a binding the coroutine stops here; throw null raises a NullPointerException before
    // any file is read or written.
    if (binding == null) {
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    // 2. Hiển thị view tiến trình
    binding.viewProfress.setVisibility(View.VISIBLE);

    // 3. Khởi tạo callback xử lý kết quả
    PreviewActionHandler callback = new PreviewActionHandler(activity, 1);

    // 4. Chuyển đổi Uri sang Bitmap và lưu vào máy
    Uri uri = Uri.parse(activity.imageUri);
    InputStream inputStream = null;

    try {
        // Mở luồng đọc dữ liệu từ Uri
        inputStream = activity.getContentResolver().openInputStream(uri);

        // Decode luồng dữ liệu thành Bitmap
        Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
        // The stream is closed right after decoding, because only the bitmap is needed from here
        // on.
        if (inputStream != null) {
            inputStream.close();
        }

        Intrinsics.checkNotNull(bitmap);
        Bitmap newBitmap = com.bumptech.glide.d_2.F(bitmap);

        // 5. Lưu Bitmap xuống bộ nhớ trong (Internal Storage)
        File file = new File(activity.getFilesDir(), fileName + ".jpg");
        FileOutputStream outputStream = new FileOutputStream(file);
        try {
            // Nén ảnh với chất lượng 80% để giảm dung lượng file
            newBitmap.compress(Bitmap.CompressFormat.JPEG, 80, outputStream);
            outputStream.flush();
        } finally {
            outputStream.close();
        }

        // 6. Lưu đường dẫn vào SharedPreferences
        String path = file.getAbsolutePath();
        // The path is stored only after the file has been flushed and closed, so it always points
        // to a finished write.
        SettingsHelper.getPrefs(activity).edit().putString("wallpaper_gallery", path).apply();

        // 7. Gọi callback với đường dẫn file
        String message = "path " + file.getAbsolutePath();
        StackTraceElement element = new Throwable().getStackTrace()[1];
        callback.invoke(file.getAbsolutePath());

        // Giải phóng bộ nhớ
        newBitmap.recycle();
    } catch (Exception e) {
        // Any exception shows a short toast instead of failing the coroutine; if it happens before
        // the preference write, the previous path is kept.
        binding.viewProfress.setVisibility(View.GONE);
        Analytics.showToast(activity, "Save file error!", Toast.LENGTH_SHORT);
        e.printStackTrace();
    }

    return Unit.INSTANCE;
}
}

/*
 * Prepares each outgoing Google API client request with two identity headers: the app's package
 * name and a lowercase hex SHA-1 digest of the package's first signing signature. The digest is
 * recomputed on every initialize call from the PackageManager. If the package lookup fails, no
 * signatures are present, the first is null or SHA-1 is unavailable, the certificate header is set
 * to null instead.
 */
package app.media;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import com.google.api.client.http.HttpHeaders;
import com.google.api.client.http.HttpRequest;
import com.google.api.client.http.HttpRequestInitializer;
import com.google.common.io.BaseEncoding;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import kotlin.jvm.internal.Intrinsics;

public final class CertHeaderInitializer implements HttpRequestInitializer {
    public final Context context;

    public CertHeaderInitializer(Context context) {
        this.context = context;
    }

    @Override
    public final void initialize(HttpRequest request) {
        // Stays null unless every step of the signature lookup succeeds.
        String str = null;
        Context context = this.context;
        Intrinsics.checkNotNullParameter(context, "$context");
        request.getHeaders().set("X-Android-Package", context.getPackageName());
        HttpHeaders headers = request.getHeaders();
        PackageManager packageManager = context.getPackageManager();
        Intrinsics.checkNotNullExpressionValue(packageManager, "context.packageManager");
        String packageName = context.getPackageName();
        Intrinsics.checkNotNullExpressionValue(packageName, "context.packageName");
        try {
            // 64 == PackageManager.GET_SIGNATURES
            PackageInfo packageInfo = packageManager.getPackageInfo(packageName, 64);
            // Covers both a null signatures array and an empty one before index 0 is read.
            boolean sigsIsEmpty = (packageInfo != null ? packageInfo.signatures : null) == null || packageInfo.signatures.length == 0;
            if (!sigsIsEmpty) {
                Signature signature = packageInfo.signatures[0];
                if (signature != null) {
                    try {
                        MessageDigest md = MessageDigest.getInstance("SHA1");
                        byte[] signatureBytes = signature.toByteArray();
                        md.update(signatureBytes);
                        // The twenty digest bytes become forty lowercase hex characters, two per
                        // byte.
                        str = BaseEncoding.base16().lowerCase().encode(md.digest());
                    } catch (NoSuchAlgorithmException e) {
                        str = null;
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException e2) {
            str = null;
        }
        // Placed after the try blocks so the header is written whether or not the digest was
        // obtained.
        headers.set("X-Android-Cert", str);
    }
}

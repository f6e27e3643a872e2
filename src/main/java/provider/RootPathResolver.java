/*
 * Maps FileProvider root names to canonical directories. forAuthority finds the provider by its
 * authority, reads the xml named by its meta-data, and turns each known tag into a base directory
 * plus the tag's path. isUnderRoot then lets a caller test a canonical file path against one of
 * those roots.
 */
package provider;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.res.XmlResourceParser;
import android.os.Environment;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;

/**
 * The roots that a FileProvider serves, by name, as its paths xml configures them.
 */
public final class RootPathResolver {

    public final String authority;

    public final HashMap<String, File> roots = new HashMap<>();

    private RootPathResolver(String authority) {
        this.authority = authority;
    }

    /**
     * Reads the roots from the provider's android.support.FILE_PROVIDER_PATHS meta-data, through
     * the package manager.
     */
    public static RootPathResolver forAuthority(Context context, String authority) {
        RootPathResolver resolver = new RootPathResolver(authority);
        ProviderInfo info = context.getPackageManager()
                .resolveContentProvider(authority, PackageManager.GET_META_DATA);
        // No provider for this authority gives an IllegalArgumentException rather than a null
        // resolver.
        if (info == null) {
            throw new IllegalArgumentException("Couldn't find meta-data for provider with authority " + authority);
        }
        try (XmlResourceParser in =
                     info.loadXmlMetaData(context.getPackageManager(), "android.support.FILE_PROVIDER_PATHS")) {
            if (in == null) {
                throw new IllegalArgumentException("Missing android.support.FILE_PROVIDER_PATHS meta-data");
            }
            // Walks every parse event; only start tags matter, so text and end tags are skipped.
            for (int type = in.next(); type != XmlPullParser.END_DOCUMENT; type = in.next()) {
                if (type != XmlPullParser.START_TAG) {
                    continue;
                }
                File base = switch (in.getName()) {
                    case "root-path" -> new File("/");
                    case "files-path" -> context.getFilesDir();
                    case "cache-path" -> context.getCacheDir();
                    case "external-path" -> Environment.getExternalStorageDirectory();
                    case "external-files-path" -> context.getExternalFilesDir(null);
                    case "external-cache-path" -> context.getExternalCacheDir();
                    // Unknown tags, such as the enclosing element, map to null and add nothing;
                    // the external directories can also be null when storage is unavailable.
                    default -> null;
                };
                String name = in.getAttributeValue(null, "name");
                String path = in.getAttributeValue(null, "path");
                if (base != null && name != null) {
                    // A missing path means the base itself; the canonical form resolves '..' and
                    // symlinks, and a repeated name replaces the earlier root.
                    resolver.roots.put(name, new File(base, path == null ? "" : path).getCanonicalFile());
                }
            }
        } catch (IOException | XmlPullParserException e) {
            throw new IllegalArgumentException("Failed to parse android.support.FILE_PROVIDER_PATHS meta-data", e);
        }
        return resolver;
    }

    /** Whether path is rootPath itself or lies below it. */
    public static boolean isUnderRoot(String path, String rootPath) {
        // Requires a separator after the root: with root /data/files, /data/files/a passes but
        // /data/files2 does not, while a root already ending in /, such as /, is used as it is.
        return path.equals(rootPath) || path.startsWith(rootPath.endsWith("/") ? rootPath : rootPath + "/");
    }
}

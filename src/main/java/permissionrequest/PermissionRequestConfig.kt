package permissionrequest

import androidx.fragment.app.Fragment
import permissionhost.PermissionHost
import pub.devrel.easypermissions.PermissionRequest

/** An EasyPermissions request for [perms] from a fragment, with its rationale, button texts and theme. */
fun PermissionRequestConfig(
    host: PermissionHost<Fragment>, perms: Array<String>, requestCode: Int, rationale: String,
    positiveButtonText: String, negativeButtonText: String, theme: Int
): PermissionRequest = PermissionRequest.Builder(host.host, requestCode, *perms)
    .setRationale(rationale)
    .setPositiveButtonText(positiveButtonText)
    .setNegativeButtonText(negativeButtonText)
    .setTheme(theme)
    .build()

// Stand-in for AndroidX's ProfileInstallReceiver (androidx.profileinstaller): holds the result code it is given.
package androidx.profileinstaller;

public class ProfileInstallReceiver {
    public int resultCode;

    public void setResultCode(int code) {
        resultCode = code;
    }
}

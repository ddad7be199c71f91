// Stand-in for Flutter's FlutterFragment (io.flutter.embedding.android): shows a plain view for a cached engine and hands host events on to it.
package io.flutter.embedding.android;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.FlutterEngineCache;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * Host events go to Dart as calls on one channel in this stub, unlike Flutter, which gives most of
 * them to the engine's plugins and system channels.
 */
public class FlutterFragment extends Fragment {
    public static class CachedEngineFragmentBuilder {
        private final String engineId;

        CachedEngineFragmentBuilder(String engineId) {
            this.engineId = engineId;
        }

        @SuppressWarnings("unchecked")
        public <T extends FlutterFragment> T build() {
            FlutterFragment fragment = new FlutterFragment();
            fragment.engineId = engineId;
            return (T) fragment;
        }
    }

    String engineId;

    public static CachedEngineFragmentBuilder withCachedEngine(String engineId) {
        return new CachedEngineFragmentBuilder(engineId);
    }

    public FlutterEngine getFlutterEngine() {
        // An engine missing from the cache gives null here, so the event methods throw
        // NullPointerException, while Flutter throws IllegalStateException on attach.
        return FlutterEngineCache.getInstance().get(engineId);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        // The Flutter surface: a plain view filling the container.
        View surface = new View(getContext());
        surface.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
        return surface;
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Map<String, Object> args = new HashMap<>();
        args.put("requestCode", requestCode);
        args.put("permissions", Arrays.asList(permissions));
        args.put("grantResults", grantResults);
        getFlutterEngine().dispatchActivityEvent("onRequestPermissionsResult", args);
    }

    public void onNewIntent(Intent intent) {
        getFlutterEngine().dispatchActivityEvent("onNewIntent", intent);
    }

    public void onBackPressed() {
        getFlutterEngine().dispatchActivityEvent("popRoute", null);
    }

    public void onUserLeaveHint() {
        getFlutterEngine().dispatchActivityEvent("onUserLeaveHint", null);
    }

    public void onTrimMemory(int level) {
        getFlutterEngine().dispatchActivityEvent("onTrimMemory", level);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Map<String, Object> args = new HashMap<>();
        args.put("requestCode", requestCode);
        args.put("resultCode", resultCode);
        args.put("data", data);
        getFlutterEngine().dispatchActivityEvent("onActivityResult", args);
    }
}

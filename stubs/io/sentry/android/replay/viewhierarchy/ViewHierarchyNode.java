// Stand-in for Sentry replay's ViewHierarchyNode.
package io.sentry.android.replay.viewhierarchy;

public class ViewHierarchyNode {
}

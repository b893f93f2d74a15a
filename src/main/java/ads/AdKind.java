/*
 * Ad formats used to build queries; banner is the only one listed.
 */
package ads;

public enum AdKind { BANNER }

/*
 * Clipboard content formats; plain text is the only one listed.
 */
package channels;

public enum ClipboardFormat { PLAIN_TEXT }

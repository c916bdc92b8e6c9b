// Stand-in for the sticker library's sticker-event listener type.
package b6;

public interface g {
}

// Stand-in for a missing class (Drive EventHandler constructor marker, type only).
package unnamed;

public class EventHandlerMarker {
}

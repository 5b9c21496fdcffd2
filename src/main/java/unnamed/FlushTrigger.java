package unnamed;

/**
 * What triggers a bunch of buffered events to be batched out.
 */

public enum FlushTrigger {
  /**
   * Reordering these constants changes their ordinal values.
   */
  EXPLICIT,
  TIMER,
  SESSION_CHANGE,
  PERSISTED_EVENTS,
  EVENT_THRESHOLD,
  EAGER_FLUSHING_EVENT
}

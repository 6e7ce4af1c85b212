package library.listener;

import library.base.enentbus.CommonEvent;

/**
 * Receives the actions a drawing view reports to its screen, each as a tagged event (the tags of
 * CommonEvent, e.g. "command_show_disatance" with a DistanceShow payload).
 */
public interface ViewOfActionLinstener {
    void actionListener(CommonEvent commonEvent);
}

package in.evrolor.fenlabex.movielist.model;

import java.util.List;

/**
 * One show date of a {@link MovieResult} and its events. The date spinner also builds a
 * "--Select--" placeholder entry with no events.
 */
public class ScheduleDetails {
    public String EventDate;
    public String EventDay;
    public boolean IsSelected;
    public List<EventDetails> EventDetailsList;

    public ScheduleDetails(String eventDate, String eventDay, boolean isSelected, List<EventDetails> eventDetailsList) {
        this.EventDate = eventDate;
        this.EventDay = eventDay;
        this.IsSelected = isSelected;
        this.EventDetailsList = eventDetailsList;
    }
}

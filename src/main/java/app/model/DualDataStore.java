/*
 * Owns two ResourceRecords, created once and held in final fields, reached through getFirst and
 * getSecond.
 */
package app.model;

public class DualDataStore {
    private final ResourceRecord first;
    private final ResourceRecord second;

    public DualDataStore() {
        this.first = new ResourceRecord();
        this.second = new ResourceRecord();
        // Sets each new record's name from null to "" and its width and height to 0.
        this.reset();
    }

    public void reset() {
        this.first.reset();
        this.second.reset();
    }

    public ResourceRecord getSecond() {
        return this.second;
    }

    public ResourceRecord getFirst() {
        return this.first;
    }

    public void setTitle(String value) {
    }

    public void setScale(double value) {
    }
}

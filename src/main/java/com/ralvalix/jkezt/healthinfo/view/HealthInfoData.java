package com.ralvalix.jkezt.healthinfo.view;

/**
 * One health article: the list fields (findMsgListV2) and the detail fields (findMsgContentV2).
 */
public class HealthInfoData {

    private String id;
    private String title;
    private String content;
    private String path;
    private String date;
    private String readCount;
    private String source;
    private String author;
    private String imageUrl;
    private String summary;
    private int type;

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getContent() { return content; }
    public void setContent(String content) { this.content = content; }
    public String getPath() { return path; }
    public void setPath(String path) { this.path = path; }
    public String getDate() { return date; }
    public void setDate(String date) { this.date = date; }
    public String getReadCount() { return readCount; }
    public void setReadCount(String readCount) { this.readCount = readCount; }
    public String getSource() { return source; }
    public void setSource(String source) { this.source = source; }
    public String getAuthor() { return author; }
    public void setAuthor(String author) { this.author = author; }
    public String getImageUrl() { return imageUrl; }
    public void setImageUrl(String imageUrl) { this.imageUrl = imageUrl; }
    public String getSummary() { return summary; }
    public void setSummary(String summary) { this.summary = summary; }
    public int getType() { return type; }
    public void setType(int type) { this.type = type; }
}

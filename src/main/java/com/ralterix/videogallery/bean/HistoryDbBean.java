/*
 * Holds one watch-history row: when it was watched, the movie id, and the movie's display details.
 * Values enter through a full-argument constructor or through setters after the no-argument
 * constructor, are read back through getters, and toString prints every field.
 */
package com.ralterix.videogallery.bean;

/**
 * 历史记录的对应的数据表
 */
public class HistoryDbBean {
    // 观看时间
    private Long date;
    /**
     * A boxed Long, so it may be null; it is null whenever the no-argument constructor was used
     * and setMovieId was never called.
     */
    private Long movieId;
    /** 封面图片链接 */
    private String movieCoverUrl;
    /** 影片名称 */
    private String movieTitle;
    /** 影片评分 */
    private Float movieScore;

    /**
     * Kept separately from movieType; the two are independent strings, and nothing links or checks
     * one against the other.
     */
    private String videoTypeName;
    /** 影片类型 */
    private String movieType;
    /** 影片年份 */
    private String movieYear;
    /** 影片地区 */
    private String movieArea;
    /** 影片演员 */
    private String moviePerformer;

    /**
     * Arguments are positional and eight of them are Strings, so swapping two of them, such as
     * videoTypeName and movieType, still compiles but stores each value in the wrong field.
     */
    public HistoryDbBean(Long date, Long movieId, String movieCoverUrl, String movieTitle, Float movieScore, String videoTypeName, String movieType, String movieYear, String movieArea, String moviePerformer) {
        this.date = date;
        this.movieId = movieId;
        this.movieCoverUrl = movieCoverUrl;
        this.movieTitle = movieTitle;
        this.movieScore = movieScore;
        this.videoTypeName = videoTypeName;
        this.movieType = movieType;
        this.movieYear = movieYear;
        this.movieArea = movieArea;
        this.moviePerformer = moviePerformer;
    }


    /**
     * Leaves every field null; each getter returns null until its setter runs.
     */
    public HistoryDbBean() {
    }


    public Long getDate() {
        return date;
    }

    public String getMovieArea() {
        return movieArea;
    }

    public String getMovieCoverUrl() {
        return movieCoverUrl;
    }

    public Long getMovieId() {
        return movieId;
    }

    public String getMoviePerformer() {
        return moviePerformer;
    }

    /**
     * Returns a boxed Float that may be null; unboxing it to float without a null check throws
     * NullPointerException.
     */
    public Float getMovieScore() {
        return movieScore;
    }

    public String getMovieTitle() {
        return movieTitle;
    }

    public String getMovieType() {
        return movieType;
    }

    public String getMovieYear() {
        return movieYear;
    }

    public String getVideoTypeName() {
        return videoTypeName;
    }

    public void setDate(Long date) {
        this.date = date;
    }

    public void setMovieArea(String movieArea) {
        this.movieArea = movieArea;
    }

    public void setMovieCoverUrl(String movieCoverUrl) {
        this.movieCoverUrl = movieCoverUrl;
    }

    public void setMovieId(Long movieId) {
        this.movieId = movieId;
    }

    public void setMoviePerformer(String moviePerformer) {
        this.moviePerformer = moviePerformer;
    }

    public void setMovieScore(Float movieScore) {
        this.movieScore = movieScore;
    }

    public void setMovieTitle(String movieTitle) {
        this.movieTitle = movieTitle;
    }

    public void setMovieType(String movieType) {
        this.movieType = movieType;
    }

    public void setMovieYear(String movieYear) {
        this.movieYear = movieYear;
    }

    public void setVideoTypeName(String videoTypeName) {
        this.videoTypeName = videoTypeName;
    }

    @Override
    public String toString() {
        // String fields are wrapped in single quotes and numbers are not, and null prints as the
        // word null. For example, with no title set the text contains movieTitle='null'.
        final StringBuilder sb = new StringBuilder("HistoryDbBean{");
        sb.append("date=").append(date);
        sb.append(", movieId=").append(movieId);
        sb.append(", movieCoverUrl='").append(movieCoverUrl).append('\'');
        sb.append(", movieTitle='").append(movieTitle).append('\'');
        sb.append(", movieScore=").append(movieScore);
        sb.append(", videoTypeName='").append(videoTypeName).append('\'');
        sb.append(", movieType='").append(movieType).append('\'');
        sb.append(", movieYear='").append(movieYear).append('\'');
        sb.append(", movieArea='").append(movieArea).append('\'');
        sb.append(", moviePerformer='").append(moviePerformer).append('\'');
        sb.append('}');
        return sb.toString();
    }
}

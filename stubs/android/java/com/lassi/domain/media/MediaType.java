// Stand-in for Lassi (MediaType): the kind of media the picker lists.
package com.lassi.domain.media;

public enum MediaType {
    IMAGE,
    VIDEO
}

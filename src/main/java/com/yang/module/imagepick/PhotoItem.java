/*
 * Serializable record of a picture's name, path and thumbnail path; equality depends only on path,
 * so two items with the same path count as equal.
 */
package com.yang.module.imagepick;

import java.io.Serializable;

/*
 * @Title: PhotoItem
 */
public class PhotoItem implements Serializable {

    /**
     * 图片的名称和路径
     */
    public String name;
    public String path;
    public String thumbnailPath;

    @Override
    public boolean equals(Object obj) {
    	
    	if(obj instanceof PhotoItem){
    		
    		PhotoItem otherItem = (PhotoItem) obj;
	    	if(otherItem.path.equals(path)){
	    		return true;
	    	}    		
    	}
    	
        return false;
    }
}

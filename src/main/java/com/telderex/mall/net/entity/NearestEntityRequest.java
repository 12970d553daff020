/*
 * Looks up the entity nearest to a coordinate and decodes the reply as one NewEntity. Callers set
 * a location with withLocation, then buildParams adds it to the inherited parameters. Without a
 * location, only the base parameters are sent.
 */
package com.telderex.mall.net.entity;

import com.telderex.mall.domain.LiuLianLocation;
import com.telderex.mall.domain.NewEntity;
import com.telderex.mall.request.PagedRequest;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Locale;

public abstract class NearestEntityRequest extends PagedRequest<NewEntity> {
    /**
     * Stays null until withLocation is called, and a null value leaves the location key out of the
     * parameters.
     */
    protected LiuLianLocation location;

    public NearestEntityRequest () {
        super(true);
    }

    public NearestEntityRequest withLocation(LiuLianLocation location) {
        this.location  = location;
        return this;
    }

    @Override
    public HashMap<String, String> buildParams() {
        HashMap<String,String> params = super.buildParams();

        if (location != null) {
            // Longitude comes before latitude. Locale.US keeps a dot as the decimal separator and
            // %f prints six places, so longitude 113.5 and latitude 22.25 become
            // {113.500000,22.250000}.
            params.put(
                    "location",
                    String.format(Locale.US, "{%f,%f}", location.longitude, location.latitude)
            );
        }

        return params;
    }

    @Override
    public Type getResultType() {
        return NewEntity.class;
    }

    @Override
    public String getCacheKey() {
        return "entity";
    }

    @Override
    public String getUrl() {
        return "https://front.mall.example/v1/entity/getNearestEntityByCoordinate.html";
    }
}

/*
 * Resume hook for HomeHospitalSection.buildCards. It stores the resumed value, flags the step bits
 * and re-enters buildCards with itself. Its collection, iterator, content and int fields are not
 * written in this class.
 */
package app.home.cards;

import jalvitro.mobile.domain.model.ui.hospital.HospitalContent;

import java.util.Collection;
import java.util.Iterator;

/**
 * buildCards 호출의 Continuation임.
 */
public final class HospitalContentContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int labelBits;
    public final HomeHospitalSection owner;
    public HomeHospitalSection viewModel;

    public Collection collection;
    public Collection items;
    public Iterator iterator;

    public HospitalContent content;
    public int index;
    public int size;

    public HospitalContentContinuation(HomeHospitalSection viewModel, kotlin.coroutines.jvm.internal.ContinuationImpl parent) {
        super(parent);
        this.owner = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // 0x80000000 is the int sign bit. OR-ing it in marks this call as a resumption and leaves
        // the lower step bits as they were.
        this.labelBits |= 0x80000000;
        return owner.buildCards(this);
    }
}

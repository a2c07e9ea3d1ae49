/*
 * Provides coroutine context elements that differ only by a kind byte. Every kind uses the
 * standard element behaviour for plus, get and minusKey, and fold applies the operation once to
 * this element. Kinds differ only in their key: kind 0 reports keyObject, kind 1 reports
 * firstInstance, and other kinds report themselves. So firstInstance and secondInstance can both
 * sit in one context, while any two kind-1 elements share a key and replace each other.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.CoroutineContext.Element;
import kotlin.coroutines.CoroutineContext.Element.DefaultImpls;
import kotlin.jvm.functions.Function2;

/**
 * Acts both as an element and as a key, which lets kinds other than 0 and 1 serve as their own
 * lookup key.
 */
public final class CoroutineContextMember implements Element, ElementKey {
   /**
    * Key reported by kind-0 elements.
    */
   public static final SubtitleDecoderFactory keyObject = new SubtitleDecoderFactory((byte)10);
   public static final CoroutineContextMember firstInstance = new CoroutineContextMember((byte)1);
   public static final CoroutineContextMember secondInstance = new CoroutineContextMember((byte)2);
   /**
    * Selects the key; every other behaviour is the same for each value.
    */
   public final byte kind;

   public CoroutineContextMember(byte kind) {
      this.kind = kind;
   }

   @Override
   public final CoroutineContext plus(CoroutineContext context) {
      CoroutineContext combined;
      switch (this.kind) {
         case 0:
            combined = DefaultImpls.plus(this, context);
            break;
         case 1:
            combined = DefaultImpls.plus(this, context);
            break;
         default:
            combined = DefaultImpls.plus(this, context);
      }

      return combined;
   }

   @Override
   public final Element get(CoroutineContext.Key key) {
      Element element;
      switch (this.kind) {
         case 0:
            element = DefaultImpls.get(this, key);
            break;
         case 1:
            element = DefaultImpls.get(this, key);
            break;
         default:
            element = DefaultImpls.get(this, key);
      }

      return element;
   }

   /**
    * Example: secondInstance.getKey() returns secondInstance, so context.get(secondInstance) finds
    * it; a newly built kind-1 element reports firstInstance as its key.
    */
   @Override
   public final ElementKey getKey() {
      ElementKey key;
      switch (this.kind) {
         case 0:
            key = keyObject;
            break;
         case 1:
            key = firstInstance;
            break;
         default:
            key = this;
      }

      return key;
   }

   /**
    * Applies the operation once, with this element as the only entry.
    */
   @Override
   public final Object fold(Object initial, Function2 operation) {
      Object folded;
      switch (this.kind) {
         case 0:
            folded = operation.invoke(initial, this);
            break;
         case 1:
            folded = operation.invoke(initial, this);
            break;
         default:
            folded = operation.invoke(initial, this);
      }

      return folded;
   }

   @Override
   public final CoroutineContext minusKey(CoroutineContext.Key key) {
      CoroutineContext remaining;
      switch (this.kind) {
         case 0:
            remaining = DefaultImpls.minusKey(this, key);
            break;
         case 1:
            remaining = DefaultImpls.minusKey(this, key);
            break;
         default:
            remaining = DefaultImpls.minusKey(this, key);
      }

      return remaining;
   }
}

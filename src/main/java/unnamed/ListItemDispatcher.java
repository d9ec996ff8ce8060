/*
 * Specializes BaseDispatcher for ListItem rows with no payload. Its one shared, stateless binder
 * forwards each item and its position to the holder and ignores the payload.
 */
package unnamed;

public class ListItemDispatcher extends BaseDispatcher<ListItem.Holder, ListItem, Void> {

   private static final BaseDispatcher.Binder<ListItem.Holder, ListItem, Void> BINDER = new BaseDispatcher.Binder<ListItem.Holder, ListItem, Void>() {
      @Override
      public void bind(ListItem.Holder holder, ListItem item, int position, Void payload) {
         holder.bind(item, position);
      }
   };


   public ListItemDispatcher() {
      super(BINDER);
   }
}
